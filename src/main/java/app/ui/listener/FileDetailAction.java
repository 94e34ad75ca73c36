/*
 * Bundles four file-detail screen actions into one Kotlin Function0, selected by the action fixed
 * at construction: 0 closes the screen, 1 loads the file info and then runs any deferred callback,
 * 2 opens the delete dialog, and any other value opens the rename dialog; each returns
 * Unit.INSTANCE.
 */
package app.ui.listener;

import com.lanlavel.mfjys.ui.activity.FileDetailActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FileDetailAction implements Function0
{
    public final int action;
    public final FileDetailActivity activity;

    public FileDetailAction(FileDetailActivity fileDetailActivity, int i2)
    {
        action = i2;
        activity = fileDetailActivity;
    }

    @Override
    public final Object invoke()
    {
        switch (action)
        {
            case 0:
            {
                Unit unitResult = Unit.INSTANCE;
                FileDetailActivity host = activity;
                host.finish();
                return unitResult;
            }
            case 1:
            {
                Unit unitResult = Unit.INSTANCE;
                FileDetailActivity host = activity;
                host.loadFileInfo();
                // The pending callback runs after the info load and is then set to null, so a
                // later action 1 does not run it again unless the screen stores a new one.
                Function0 listener = host.pendingAction;
                if (listener != null)
                {
                    listener.invoke();
                }
                host.pendingAction = null;
                return unitResult;
            }
            case 2:
            {
                Unit unitResult = Unit.INSTANCE;
                FileDetailActivity host = activity;
                host.showDeleteDialog();
                return unitResult;
            }
            default:
            {
                Unit unitResult = Unit.INSTANCE;
                FileDetailActivity host = activity;
                host.showRenameDialog();
                return unitResult;
            }
        }
    }
}
