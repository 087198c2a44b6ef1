/*
 * Static Java entry points to Compose's snapshot state functions: state holders, list and map
 * state, mutation policies, derived state, flow conversion and composition-scoped producers. No
 * method holds state of its own. composer, changed and defaults are passed straight through, so
 * callers must supply them as the target functions expect.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DerivedStateObserver;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProduceStateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The facade of androidx.compose.runtime's SnapshotStateKt: every method but mutableStateOf$default
 * forwards its arguments, unchanged and in the same order, to the function of its name and returns
 * that result.
 */
public final class SnapshotStateFacade {
    /**
     * The Flow form needs an initial value, which is shown until the flow emits; collection runs
     * in context.
     */
    public static final <T extends R, R> State<R> collectAsState(Flow<? extends T> flow, R initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    /**
     * The StateFlow form starts from the flow's current value, so it takes no initial value.
     */
    public static final <T> State<T> collectAsState(StateFlow<? extends T> stateFlow, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(stateFlow, context, composer, changed, defaults);
    }

    public static final MutableVector<DerivedStateObserver> derivedStateObservers() {
        return SnapshotStateKt.derivedStateObservers();
    }

    /**
     * The result recomputes only when snapshot states read inside calculation change.
     */
    public static final <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    public static final <T> SnapshotStateList<T> mutableStateListOf() {
        return SnapshotStateKt.mutableStateListOf();
    }

    /**
     * elements is a varargs array, so a call with no arguments passes an empty array, not null.
     */
    public static final <T> SnapshotStateList<T> mutableStateListOf(T... elements) {
        return SnapshotStateKt.mutableStateListOf(elements);
    }

    public static final <K, V> SnapshotStateMap<K, V> mutableStateMapOf() {
        return SnapshotStateKt.mutableStateMapOf();
    }

    /**
     * The policy decides whether a write counts as a change and so notifies readers.
     */
    public static final <T> MutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /**
     * This non-generic form takes an extra int and Object after policy: bit 2 of the mask selects
     * the default policy, structural equality, in place of policy; the marker is unused.
     */
    public static MutableState mutableStateOf$default(Object value, SnapshotMutationPolicy policy, int mask, Object marker) {
        // Example: mask 3 gives 3 & 2 = 2, so the structural policy replaces policy; mask 1 gives
        // 0, and policy is passed on as given.
        return SnapshotStateKt.mutableStateOf(value, (mask & 2) != 0 ? SnapshotStateKt.structuralEqualityPolicy() : policy);
    }

    /**
     * Every write counts as a change, even a write of an equal value.
     */
    public static final <T> SnapshotMutationPolicy<T> neverEqualPolicy() {
        return SnapshotStateKt.neverEqualPolicy();
    }

    /**
     * The producer restarts whenever key1 or key2 changes; the keyless form below starts it once
     * on entering composition.
     */
    public static final <T> State<T> produceState(T initialValue, Object key1, Object key2, Function2<? super ProduceStateScope<T>, ? super Continuation<? super Unit>, ? extends Object> producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, key1, key2, producer, composer, changed);
    }

    public static final <T> State<T> produceState(T initialValue, Function2<? super ProduceStateScope<T>, ? super Continuation<? super Unit>, ? extends Object> producer, Composer composer, int changed) {
        return SnapshotStateKt.produceState(initialValue, producer, composer, changed);
    }

    /**
     * Compares old and new values by identity (===).
     */
    public static final <T> SnapshotMutationPolicy<T> referentialEqualityPolicy() {
        return SnapshotStateKt.referentialEqualityPolicy();
    }

    /**
     * Returns one remembered state whose value is set to newValue on every recomposition.
     */
    public static final <T> State<T> rememberUpdatedState(T newValue, Composer composer, int changed) {
        return SnapshotStateKt.rememberUpdatedState(newValue, composer, changed);
    }

    /**
     * Emits the block's result, then a new result whenever a state it read changes and the result
     * differs.
     */
    public static final <T> Flow<T> snapshotFlow(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /**
     * Compares by equals (==); this is also the default policy.
     */
    public static final <T> SnapshotMutationPolicy<T> structuralEqualityPolicy() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }
}
