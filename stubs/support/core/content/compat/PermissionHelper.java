// Stand-in for the support library's ContextCompat under the name PermissionHelper; checkSelfPermission comes from ContextCompat.
package support.core.content.compat;

import android.support.v4.content.ContextCompat;

public class PermissionHelper extends ContextCompat {
}
