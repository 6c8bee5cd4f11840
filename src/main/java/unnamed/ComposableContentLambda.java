package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComposableContentLambda extends Lambda implements SuspendFunction2 {

    public final int kind;
    public final Object state;
    public final Object content;
    public final Object scope;
    public final Object body;

    public ComposableContentLambda(ow4 state, ContentFunction scope, Object body, RequestContext content) {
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

        switch (kind) {
            case 0:
                ResponseContext responseContext = (ResponseContext) context;
                ((Number) changedValue).intValue();

                ComposeHelper.render((Function1) state, (yv2) content, (Function1) scope, (Function1) body, responseContext,
                        AdUtils.interleaveBits(49));

                return unit;

            case 1:
                ap1 composer = (ap1) context;
                int changed = ((Number) changedValue).intValue();

                Integer integer = 0;
                boolean shouldRestart = (changed & 3) != 2;
                int flags = changed & 1;

                if (composer.O(flags, shouldRestart)) {
                    ow4 transitionState = (ow4) state;

                    ContentWrapper contentWrapper = new ContentWrapper((ContentFunction) scope, 2);

                    xx4 converter = AnimationDefaults.FLOAT_CONVERTER;
                    Object currentState = transitionState.c();

                    composer.X(-438678252);
                    float startProgress = e62.h(currentState, body) ? 1.0F : 0.0F;
                    composer.p(false);

                    Float startProgressValue = startProgress;
                    Object targetState = transitionState.d.getValue();

                    composer.X(-438678252);
                    float endProgress = e62.h(targetState, body) ? 1.0F : 0.0F;
                    composer.p(false);

                    TransitionInstance transition = TransitionUtils.updateTransition(transitionState, startProgressValue, endProgress,
                            (ContentFunction) contentWrapper.invoke(transitionState.f(), composer, integer),
                            converter, composer, 0);

                    boolean transitionChanged = composer.f(transition);

                    Object rememberedValue = composer.L();
                    if (transitionChanged || rememberedValue == pe0.a) {
                        rememberedValue = new TransitionLambda(transition, 18);
                        composer.h0(rememberedValue);
                    }

                    Function1 function = (Function1) rememberedValue;
                    yv2 modifier = AnimationFactory.createModifier(ModifierCompanion.INSTANCE, function);

                    RequestContext requestContext = (RequestContext) content;
                    bq2 providers = CompositionLocals.provides(CoroutineKeys.KEY, false);
                    int hash = nq1.n(composer);
                    ie3 localMap = composer.l();
                    yv2 materialized = rq1.o(composer, modifier);

                    ke0.d.getClass();

                    ComposeUiNodeFactory constructor = ComposeUiNodeKeys.CONSTRUCTOR;

                    composer.b0();

                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.k0();
                    }

                    kv8.B(composer, ComposeUiNodeKeys.SET_PROVIDERS, providers);
                    kv8.B(composer, ComposeUiNodeKeys.SET_LOCAL_MAP, localMap);

                    ComposeSetter setter = ComposeUiNodeKeys.SET_COMPOSITE_KEY_HASH;
                    if (composer.S || !e62.h(composer.L(), hash)) {
                        Strings2.setCompositeKeyHash(hash, composer, hash, setter);
                    }

                    kv8.B(composer, ComposeUiNodeKeys.SET_MODIFIER, materialized);

                    requestContext.invoke(body, composer, integer);

                    composer.p(true);

                } else {
                    composer.R();
                }

                return unit;

            default:
                ResponseContext responseContext2 = (ResponseContext) context;
                ((Number) changedValue).intValue();

                TaskRunnerKt.runComposable((rn1) state, (yv2) content, (ComposableScope) scope,
                        (SuspendFunction2) body, responseContext2, AdUtils.interleaveBits(1));

                return unit;
        }
    }
}
