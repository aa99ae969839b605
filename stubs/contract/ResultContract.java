// Stands in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
// (AndroidX activity) under the name the app imports; the kind number the callers pass (3) is the
// start-an-intent-for-a-result contract, the only one they use.
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class ResultContract extends ActivityResultContract<Intent, ActivityResult> {
    public final int kind;
    private final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

    /**
     * The kind is only stored: every instance starts an intent for a result, whatever number is
     * passed.
     */
    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
