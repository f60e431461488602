// Stand-in for Luban's CompressionPredicate under the renamed name image.compress.core.CompressPredicate: apply(path) says whether to compress.
package image.compress.core;

public interface CompressPredicate {
    boolean apply(String path);
}
