/*
 * Starts suspend lambdas directly on the calling thread, with no dispatcher and no interception,
 * and passes their outcome on to a continuation. runBlockAndResume resumes a plain Continuation
 * with either a value or a failure. The two runBlockAndGet functions instead complete a
 * ScopeCoroutine through makeCompletingOnce. They return either COROUTINE_SUSPENDED or the
 * completed value, so a suspend caller can return their result as its own. The Suppress annotation
 * is what lets this file use internal kotlinx.coroutines declarations such as makeCompletingOnce
 * and the thread-context helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import na.b0_2
import na.d2_2
import na.u2_2

/**
 * 在当前线程直接启动以[receiver]为接收者的协程，结果或异常回传给[completion]
 */
internal fun <R, T> (suspend R.() -> T).runBlockAndResume(receiver: R, completion: Continuation<T>) {
    // 登记协程的创建
    val actualCompletion = probeCoroutineCreated(completion)
    // The outer try covers both starting the block and restoring the context, so any throwable
    // that escapes synchronously is sent to the completion as a failure.
    val result = try {
        val context = completion.context
        // 切换线程上下文，执行完毕后还原
        val oldValue = updateThreadContext(context, null)
        try {
            // Runs the block on this thread until its first suspension and returns
            // COROUTINE_SUSPENDED if it suspended, otherwise its value.
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // 以异常恢复
        actualCompletion.resumeWith(Result.failure(e))
        // Returning here keeps the success path below from resuming the completion a second time.
        return
    }
    // 若返回值不为挂起
    if (result !== COROUTINE_SUSPENDED) {
        // 以结果恢复
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * 在当前线程直接启动[block]，未挂起时以其结果完成[continuation]并返回完成后的值
 *
 * @param continuation 承接结果和异常的作用域协程
 * @param receiver 【suspend R.() -> T】的receiver
 * @param block 【suspend R.() -> T】的lambda
 * @return 挂起标记或完成后的值
 */
internal fun <T, R> runBlockAndGetResult(
    continuation: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        // Unlike runBlockAndResume, no thread context is switched here, and the scope coroutine
        // itself serves as the completion.
        block.startCoroutineUninterceptedOrReturn(receiver, continuation)
    } catch (e: Throwable) {
        // A synchronous throw is turned into a b0_2 built from the exception and false, so it goes
        // through makeCompletingOnce like any other result instead of escaping directly.
        b0_2(e, false)
    }
    val coroutineSuspended = COROUTINE_SUSPENDED
    // 分派结果
    return when {
        // A suspended block completes the scope later when it resumes, so the marker is passed up
        // unchanged.
        result === coroutineSuspended -> coroutineSuspended
        else -> {
            // The state returned by makeCompletingOnce, not the raw result, decides what the
            // caller gets.
            val state = continuation.makeCompletingOnce(result)
            when {
                // A state identical to d2_2.b is reported to the caller as suspension, not as a
                // value.
                state === d2_2.b -> coroutineSuspended
                // 抛出完成状态中的异常
                state is b0_2 -> throw state.a

                // 取出完成状态中的值
                else -> d2_2.h(state)
            }
        }
    }
}

/**
 * 在当前线程直接启动[block]，未挂起时以其结果完成[continuation]并返回完成后的值，
 * 由本协程自身超时引起的取消不会抛出
 *
 * @param continuation 承接结果和异常的作用域协程
 * @param receiver 【suspend R.() -> T】的receiver
 * @param block 【suspend R.() -> T】的lambda
 * @return 挂起标记或完成后的值
 */
internal fun <T, R> runBlockAndGetResultSafe(
    continuation: ScopeCoroutine<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Starts the block exactly as runBlockAndGetResult does; the two differ only in how an
    // exceptional final state is handled.
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, continuation)
    } catch (e: Throwable) {
        b0_2(e, false)
    }
    val coroutineSuspended = COROUTINE_SUSPENDED
    // 分派结果
    return when {
        result === coroutineSuspended -> coroutineSuspended
        else -> {
            val state = continuation.makeCompletingOnce(result)
            when {
                state === d2_2.b -> coroutineSuspended
                // 完成状态中带有异常
                state is b0_2 -> {
                    // The exception recorded in the final state, which can differ from what the
                    // block itself produced.
                    val cause = state.a
                    // 仅当该异常是本协程自身的超时取消时才不抛出
                    if (cause is u2_2 && cause.a === continuation) {
                        // If the cause is a u2_2 whose a is this continuation, the block's own
                        // outcome wins. If the block threw, that exception is thrown; otherwise
                        // its value is returned. For example, a block that returns 5 after being
                        // cancelled this way still yields 5.
                        if (result is b0_2)
                            // 则抛出自身异常
                            throw result.a
                        else
                            // 或回传结果
                            result
                    } else {
                        // Any other cause, including a u2_2 tied to a different coroutine,
                        // propagates to the caller.
                        throw cause
                    }
                }
                // 取出完成状态中的值
                else -> d2_2.h(state)
            }
        }
    }
}
