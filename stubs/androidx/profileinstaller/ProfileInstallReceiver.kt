// Stand-in for androidx.profileinstaller's receiver, which the registries here do not serve:
// a BroadcastReceiver that installs nothing. setResultCode is BroadcastReceiver's own.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ProfileInstallReceiver : BroadcastReceiver() {
    /**
     * Ignores every intent, whereas the androidx receiver acts on its install actions.
     */
    override fun onReceive(context: Context, intent: Intent) {}
}
