/*
 * Always reports true from b() and returns the owner's field A from c().
 */
package com.facebook.ads;

class ao extends ah.f
{
    final ah a;

    ao(ah ah1)
    {
        ah1.super();
        a = ah1;
    }

    @Override
    public boolean b()
    {
        return true;
    }

    @Override
    public String c()
    {
        return a.A;
    }
}
