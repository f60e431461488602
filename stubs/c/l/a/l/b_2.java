// Stand-in for OkGo 3's PostRequest under its shrunk name c.l.a.l.b_2.
package c.l.a.l;

public class b_2 extends c.l.a.l.c.a {
    public b_2(String url) {
        super(url);
    }
}
