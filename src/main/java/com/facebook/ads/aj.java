/*
 * Completion callback that stores the loaded result in the owner's field a, runs y() and then z()
 * on the owner, then notifies the owner's i if set.
 */
package com.facebook.ads;

import com.facebook.ads.internal.b.bc;

class aj
    implements com.facebook.ads.internal.d.a_2
{
    final ai b;
    final bc a;

    aj(ai ai1, bc bc1)
    {
        b = ai1;
        a = bc1;
    }

    @Override
    public void a()
    {
        b.b_3.a = a;
        b.b_3.y();
        b.b_3.z();
        if(b.b_3.i != null)
            b.b_3.i.a(b.b_3);
    }
}
