package app.util.random

import app.platform.RandomFactory
import java.io.Serializable

// 随机源（继承这个抽象方法）
abstract class RandomSource {

    abstract fun nextInt(): Int

    companion object {
        // 默认实例
        val defaultInstance = DefaultSource()

        // 平台提供的随机源实现；需要用时调用getInstance()
        private val instance: RandomSource = RandomFactory.platform.defaultRandom()

        // 返回实例值
        fun getInstance() = instance
    }

    // A SerializedForm is needed in case someone wants to serialize a default implementation.
    class DefaultSource : RandomSource(), Serializable {
        /**
         * Holds no state; every call goes to the platform instance.
         */
        override fun nextInt() = getInstance().nextInt()

        // 序列化时替换为 SerializedSource
        private fun writeReplace(): Any = SerializedSource

        // 自定义序列化过程；并且定义了readResolve方法，这样在反序列化时就可以得到默认对象实例
        // A serialized form that results in the default instance in the instantiating process.
        private object SerializedSource : Serializable {
            /**
             * Fixed serialVersionUID keeps the serialized form readable across builds.
             */
            private const val serialVersionUID = 0L

            /**
             * Deserializing always yields the shared defaultInstance rather than a new copy.
             */
            private fun readResolve(): Any = defaultInstance
        }
    }
}
