// Stand-in for OkGo 3's StringCallback under its shrunk name c.l.a.d.d_2: b(response) on an error, c(response) on success.
package c.l.a.d;

public abstract class d_2 {
    public abstract void b(c.l.a.k.d_2<String> response);

    public abstract void c(c.l.a.k.d_2<String> response);
}
