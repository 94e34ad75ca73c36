/*
 * Adapts two screen actions to a no-argument Kotlin callback: the action fixed at construction
 * picks which method of the held screen runs, and invoke() always returns Unit.INSTANCE so Kotlin
 * callers see a completed Unit call.
 */
package app.ui.listener;

import com.lanlavel.mfjys.ui.activity.AudioCompressDetailActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AudioCompressDetailAction implements Function0
{
    public final int action;
    public final AudioCompressDetailActivity activity;

    public AudioCompressDetailAction(AudioCompressDetailActivity audioCompressDetailActivity, int i2)
    {
        action = i2;
        activity = audioCompressDetailActivity;
    }

    @Override
    public final Object invoke()
    {
        switch (action)
        {
            case 0:
            {
                Unit unitResult = Unit.INSTANCE;
                AudioCompressDetailActivity host = activity;
                host.updateSelectedCount();
                return unitResult;
            }
            // Any action other than 0, not only 1, opens the compress dialog.
            default:
            {
                Unit unitResult = Unit.INSTANCE;
                AudioCompressDetailActivity host = activity;
                host.showCompressDialog();
                return unitResult;
            }
        }
    }
}
