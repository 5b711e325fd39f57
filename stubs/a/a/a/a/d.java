// Stand-in for the crash-reporting service: starts the given kits.
package a.a.a.a;

import android.content.Context;

public class d {
    private d() {
    }

    public static void a(Context context, i... kits) {
        for (i kit : kits) {
            kit.a();
        }
    }
}
