// Stand-in for the toast library (com.d.a.a.b): a plain Toast; the style type (2 = warning) is
// not drawn.
package com.d.a.a;

import android.content.Context;
import android.widget.Toast;

public class b {
    public static final int f_3 = Toast.LENGTH_LONG;

    public static Toast a(Context context, CharSequence text, int duration, int type) {
        return Toast.makeText(context, text, duration);
    }
}
