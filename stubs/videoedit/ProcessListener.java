// Stand-in for EpMedia's OnEditorListener (FFmpeg video editing, JitPack only), renamed videoedit.ProcessListener.
package videoedit;

public interface ProcessListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
