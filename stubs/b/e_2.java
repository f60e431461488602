// Stand-in for EpMedia's OnEditorListener under its shrunk name b.e_2: the same listener as videoedit.ProcessListener.
package b;

public interface e_2 extends videoedit.ProcessListener {
}
