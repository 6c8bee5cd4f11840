// Stand-in for ProfileInstaller's diagnostics callback as its logging form implements it.
package unnamed;

public interface InstallDiagnostics {
    void logCompressed();

    void logResult(int result, Object data);
}
