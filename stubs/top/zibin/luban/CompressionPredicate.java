// Stand-in for Luban's CompressionPredicate (top.zibin.luban, not served): apply(path) says whether to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
