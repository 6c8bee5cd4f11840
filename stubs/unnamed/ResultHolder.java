// Stand-in for a bundled library's holder of one pending result.
package unnamed;

public class ResultHolder {
    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
