/*
 * Lazily creates one DeferredData per holder and keeps it in a Compose MutableState. The first
 * getOrCreate builds an AnimationState keyed from the owner's current state and registers it in
 * owner.animations. Every call, including the first, installs the latest producer functions and
 * updates the data for the owner's current segment.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class LazyValueHolder {
    public final AnimationOwner owner;
    public final VectorConverter factory;
    public final MutableState cachedValue;

    public LazyValueHolder(AnimationOwner owner, VectorConverter factory, String debugLabel) {
        this.owner = owner;
        this.factory = factory;
        this.cachedValue = StateFactory.create(null);
    }

    /**
     * Creation happens only while cachedValue is null, so later calls reuse the same DeferredData
     * and do not add a second AnimationState to owner.animations.
     */
    public final DeferredData getOrCreate(Function1 producer, Function1 keyProducer) {
        MutableState value = this.cachedValue;
        DeferredData state = (DeferredData) value.getValue();
        AnimationOwner owner = this.owner;
        if (state == null) {
            // keyProducer runs twice on the same current state: once for the key and once for the
            // value converted by factory.toVector, which is then reset.
            Object key = keyProducer.invoke(owner.currentState());
            Object pinSlot = keyProducer.invoke(owner.currentState());
            ValueArray initialValues = (ValueArray) this.factory.toVector.invoke(pinSlot);
            initialValues.reset();
            AnimationState compositionImpl = new AnimationState(owner, key, initialValues, this.factory);
            state = new DeferredData(this, compositionImpl, producer, keyProducer);
            value.setValue(state);
            owner.animations.add(compositionImpl);
        }
        // The lambdas are replaced on every call, so the caller's most recent ones are the ones
        // used by updateFor.
        state.keyProducer = keyProducer;
        state.producer = producer;
        state.updateFor(owner.currentSegment());
        return state;
    }
}
