// Stand-in for the crash-reporting service: the base type of a kit that d starts.
package a.a.a.a;

public abstract class i {
    /** Starts the kit. */
    protected abstract void a();
}
