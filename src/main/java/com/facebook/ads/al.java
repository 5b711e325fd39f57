/*
 * Forwards each int it receives to the owner's a, if a is set.
 */
package com.facebook.ads;

class al
    implements com.facebook.ads.internal.view.an
{
    final ah a;

    al(ah ah1)
    {
        a = ah1;
    }

    @Override
    public void a(int i)
    {
        if(a.a != null)
            a.a.a(i);
    }
}
