package results;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Asks for one runtime permission and answers whether it was granted. The request itself is the
 * library's RequestPermission contract.
 */
public final class PermissionContract extends ActivityResultContract<String, Boolean> {
    /**
     * Both methods hand off to this one instance, so the intent sent and the answer read back are
     * exactly the library contract's.
     */
    public final ActivityResultContracts.RequestPermission request = new ActivityResultContracts.RequestPermission();

    @Override
    public final Intent createIntent(Context context, String permission) {
        return request.createIntent(context, permission);
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        return request.parseResult(resultCode, intent);
    }
}
