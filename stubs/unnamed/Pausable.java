// Stand-in for a piece of the Google Mobile Ads SDK's internals: a timer that pauses and resumes.
package unnamed;

public interface Pausable {
    void pause();

    void resume();
}
