/*
 * On a(), calls q.a() on the owner, then either releases p or configures r_2 from the owner's
 * fields before starting it.
 */
package com.facebook.ads;

class am extends com.facebook.ads.internal.k.a_2.a_3
{
    final ah a;

    am(ah ah1)
    {
        super();
        a = ah1;
    }

    @Override
    public void a()
    {
        a.q.a();
        if(a.r_2 == null)
        {
            if(a.p != null)
            {
                a.p.b();
                // Cleared after b(), so later calls find p null and skip it.
                a.p = null;
            }
        } else
        {
            a.r_2.a(a.m);
            a.r_2.a(a.v);
            a.r_2.a(a.w);
            // Passes true only when x_2 is non-null.
            a.r_2.b(a.x_2 != null);
            a.r_2.c(a.w());
            a.r_2.a();
        }
    }
}
