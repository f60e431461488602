// Stand-in for Luban's CompressionPredicate under its shrunk name j.a.a.b_2: a(path) says whether to compress.
package j.a.a;

public interface b_2 {
    boolean a(String path);
}
