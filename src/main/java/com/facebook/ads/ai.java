/*
 * Load callback that, once a result bc arrives, logs how long loading took and hands the URLs of
 * each requested asset kind to b_3.h. It then gives b_3.h an aj to finish the load. Errors and a()
 * are reported to b_3.i with b_3 as the source, and b() always throws.
 */
package com.facebook.ads;

import android.text.TextUtils;

import com.facebook.ads.internal.b.bc;

import java.util.EnumSet;
import java.util.Iterator;

class ai extends com.facebook.ads.internal.o
{
    final ah b_3;
    /**
     * Asset kinds requested; only kinds present in this set have their URLs passed on.
     */
    final EnumSet a;

    ai(ah ah1, EnumSet enumset)
    {
        super();
        b_3 = ah1;
        a = enumset;
    }

    @Override
    public void a()
    {
        if(b_3.i != null)
            b_3.i.b(b_3);
    }

    @Override
    public void a(com.facebook.ads.internal.b.a_2 adapter)
    {
        if(b_3.j != null)
            b_3.j.b();
    }

    @Override
    public void a(bc bc)
    {
        // Logged before the null check, so it runs even for a null result; the elapsed time is now
        // minus b_3.z, e.g. 1250 - 1000 = 250 ms.
        com.facebook.ads.internal.m.af.a(com.facebook.ads.internal.m.ae.a(com.facebook.ads.internal.m.ae.b.LOADING_AD,
                com.facebook.ads.internal.l.a_2.NATIVE, System.currentTimeMillis() - b_3.z, null));
        if(bc == null)
            return;
        if(a.contains(ah.b.ICON) && bc.l() != null)
            b_3.h.a(bc.l().a());
        if(a.contains(ah.b.IMAGE))
        {
            if(bc.m() != null)
                b_3.h.a(bc.m().a());
            // IMAGE also covers each child item in bc.x(), whose e() URL is passed on the same
            // way.
            if(bc.x() != null)
            {
                for(Iterator iterator = bc.x().iterator(); iterator.hasNext();)
                {
                    ah ah1 = (ah)iterator.next();
                    if(ah1.e() != null)
                        b_3.h.a(ah1.e().a());
                }
            }
        }
        if(a.contains(ah.b.VIDEO) && !TextUtils.isEmpty(bc.t()))
            b_3.h.b(bc.t());
        b_3.h.a(new aj(this, bc));
        // Children get an ak only when b_3.i is set.
        if(b_3.i != null && bc.x() != null)
        {
            ak ak = new ak(this);
            for(Iterator iterator1 = bc.x().iterator(); iterator1.hasNext(); ((ah)iterator1.next()).a(ak));
        }
    }

    @Override
    public void a(com.facebook.ads.internal.p error)
    {
        if(b_3.i != null)
            b_3.i.a(b_3, error.b());
    }

    @Override
    public void b()
    {
        throw new IllegalStateException("Native ads manager their own impressions.");
    }
}
