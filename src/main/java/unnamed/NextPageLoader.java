package unnamed;

import com.calmevel.sdk.model.Page;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Loads the conversation page after page, with the same limit. As a suspend function it takes
 * the caller's continuation.
 */
public final class NextPageLoader implements Function1<Object, Object> {
    private final ConversationsService service;
    private final Page<?> page;
    private final Integer limit;

    public NextPageLoader(ConversationsService service, Page<?> page, Integer limit, Object continuation) {
        this.service = service;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Object invoke(Object continuation) {
        return new CoroutineCaseRunner(service, page.getCursor(), limit, (Continuation<?>) continuation, 5)
                .invokeSuspend(Unit.INSTANCE);
    }
}
