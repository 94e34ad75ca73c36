/*
 * Wraps a screen reload as a Kotlin Function0 so it can be handed to code that runs it later; the
 * action value is kept, but it does not change the result, since every action reaches the same
 * reload.
 */
package app.ui.listener;

import com.lanlavel.mfjys.ui.activity.CompressDetailActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Both branches call loadFiles() and return Unit.INSTANCE: the granted callback of the screen's
 * two permission requests.
 */
public final class CompressDetailAction implements Function0<Unit>
{
    public final int action;
    public final CompressDetailActivity activity;

    public CompressDetailAction(CompressDetailActivity compressDetailActivity, int i2)
    {
        action = i2;
        activity = compressDetailActivity;
    }

    @Override
    public final Unit invoke()
    {
        switch (action)
        {
            case 0:
            {
                Unit unitResult = Unit.INSTANCE;
                CompressDetailActivity host = activity;
                host.loadFiles();
                return unitResult;
            }
            // Any value other than 0 comes here, and the outcome is the same as for case 0.
            default:
            {
                Unit unitResult = Unit.INSTANCE;
                CompressDetailActivity host = activity;
                host.loadFiles();
                return unitResult;
            }
        }
    }
}
