// Stand-in for AndroidAutoSize (no served version). The library scales density to a design width
// taken from the manifest; this app sets none, so the global density stays as the system set it.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
