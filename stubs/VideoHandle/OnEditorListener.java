// Stand-in for EpMedia's VideoHandle.OnEditorListener (FFmpeg video editing, JitPack only).
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
