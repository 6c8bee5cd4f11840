/*
 * A two-argument composable lambda that takes a Composer and a changed-flags number and chooses
 * one of three bodies by kind. Kind 0 forwards its four captured values to ComposeHelper.render,
 * and any kind other than 0 or 1 forwards them to TaskRunnerKt.runComposable. Kind 1 drives a
 * float transition from the transition state and emits one UI node. That node carries a modifier
 * built from the transition, and the captured content lambda composes inside it. The same four
 * fields hold different types per constructor, so each case casts them its own way.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposableContentLambda extends Lambda implements Function2 {

    /**
     * Selects the branch in invoke; the first constructor always sets 1 and the second takes it
     * from the caller.
     */
    public final int kind;
    public final Object state;
    public final Object content;
    public final Object scope;
    public final Object body;

    /**
     * Builds the kind-1 lambda: state is the transition state, body is the value compared against
     * it, and content composes inside the emitted node.
     */
    public ComposableContentLambda(ow4 state, ContentFunction scope, Object body, Function3 content) {
        super(2);
        this.kind = 1;
        this.state = state;
        this.scope = scope;
        this.body = body;
        this.content = content;
    }

    public ComposableContentLambda(CoroutineFunction state, yv2 content, Object scope, CoroutineFunction body, int unused,
            int kind) {
        super(2);
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.scope = scope;
        this.body = body;
    }

    @Override
    public final Object invoke(Object context, Object changedValue) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;

        Object body = this.body;
        Object scope = this.scope;
        Object content = this.content;
        Object state = this.state;

        // Each case casts the captured fields to the types its constructor stored, so a kind that
        // does not match its constructor fails with ClassCastException.
        switch (kind) {
            case 0:
                Composer responseContext = (Composer) context;
                ((Number) changedValue).intValue();

                ComposeHelper.render((Function1) state, (yv2) content, (Function1) scope, (Function1) body, responseContext,
                        RecomposeScopeImplKt.updateChangedFlags(49));

                return unit;

            case 1:
                Composer composer = (Composer) context;
                int changed = ((Number) changedValue).intValue();

                Integer integer = 0;
                // Work is redone unless the low two bits equal 2 and the composer is also
                // skipping; in that case the whole group is skipped.
                boolean shouldRestart = (changed & 3) != 2;
                int flags = changed & 1;

                if (shouldRestart || !composer.getSkipping()) {
                    ow4 transitionState = (ow4) state;

                    ContentWrapper contentWrapper = new ContentWrapper((ContentFunction) scope, 2);

                    xx4 converter = AnimationDefaults.FLOAT_CONVERTER;
                    Object currentState = transitionState.c();

                    composer.startReplaceGroup(-438678252);
                    // Progress is 1 when the current state equals body and 0 otherwise; for
                    // example, current "A" with body "A" gives 1, and a target of "B" then gives
                    // an end of 0, so the transition runs from 1 to 0.
                    float startProgress = Intrinsics.areEqual(currentState, body) ? 1.0F : 0.0F;
                    composer.endReplaceGroup();

                    Float startProgressValue = startProgress;
                    Object targetState = transitionState.d.getValue();

                    composer.startReplaceGroup(-438678252);
                    float endProgress = Intrinsics.areEqual(targetState, body) ? 1.0F : 0.0F;
                    composer.endReplaceGroup();

                    TransitionInstance transition = TransitionUtils.updateTransition(transitionState, startProgressValue, endProgress,
                            (ContentFunction) contentWrapper.invoke(transitionState.f(), composer, integer),
                            converter, composer, 0);

                    boolean transitionChanged = composer.changed(transition);

                    // The TransitionLambda is rebuilt on first composition, when the remembered
                    // slot is empty, or when the transition changed, so the modifier's function
                    // always reads the current transition.
                    Object rememberedValue = composer.rememberedValue();
                    if (transitionChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new TransitionLambda(transition, 18);
                        composer.updateRememberedValue(rememberedValue);
                    }

                    Function1 function = (Function1) rememberedValue;
                    yv2 modifier = AnimationFactory.createModifier(ModifierCompanion.INSTANCE, function);

                    Function3 requestContext = (Function3) content;
                    bq2 providers = CompositionLocals.provides(CoroutineKeys.KEY, false);
                    int hash = nq1.n(composer);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    yv2 materialized = rq1.o(composer, modifier);

                    ke0.d.getClass();

                    ComposeUiNodeFactory constructor = ComposeUiNodeKeys.CONSTRUCTOR;

                    // Node setup order matters: the node is created or reused first, its
                    // providers, locals, key hash and modifier are set, then the content runs so
                    // its output lands inside this node before endNode closes it.
                    composer.startReusableNode();

                    // A node is created only while inserting new content; on recomposition the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    kv8.B(composer, ComposeUiNodeKeys.SET_PROVIDERS, providers);
                    kv8.B(composer, ComposeUiNodeKeys.SET_LOCAL_MAP, localMap);

                    ComposeSetter setter = ComposeUiNodeKeys.SET_COMPOSITE_KEY_HASH;
                    // The composite key hash is written only on insert or when the remembered
                    // value differs from the current hash, which avoids a redundant write on every
                    // recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                        Strings2.setCompositeKeyHash(hash, composer, hash, setter);
                    }

                    kv8.B(composer, ComposeUiNodeKeys.SET_MODIFIER, materialized);

                    // The content receives body and composes as the node's children.
                    requestContext.invoke(body, composer, integer);

                    composer.endNode();

                } else {
                    composer.skipToGroupEnd();
                }

                return unit;

            default:
                Composer responseContext2 = (Composer) context;
                ((Number) changedValue).intValue();

                TaskRunnerKt.runComposable((rn1) state, (yv2) content, (ComposableScope) scope,
                        (Function2) body, responseContext2, RecomposeScopeImplKt.updateChangedFlags(1));

                return unit;
        }
    }
}
