// Stand-in for WhisperLink's registrar callback interface.
package unnamed;

public interface RegistrarListener {
}
