package unnamed;

/**
 * The mirroring screen's own view model; it holds no state of its own.
 */
public final class MirroringStateViewModel extends androidx.lifecycle.ViewModel {
}
