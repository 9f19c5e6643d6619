/*
 * Immutable result of an API call holding a type, state, message and data string. Values are
 * collected on the nested Builder and copied into final fields when build is called, so a built
 * result does not change even if the builder is set again afterwards.
 */
package apiresult;

import java.io.Serializable;

/**
 * ApiResult
 *
 * API的执行结果
 */
public class ApiResult implements Serializable {
    public final int type; // 结果类型
    public final int state; // 执行状态
    public final String message; // 提示信息
    public final String data; // 返回的数据

    /**
     * 私有构造器，只能通过 Builder 创建对象。
     */
    private ApiResult(Builder builder) {
        this.type = builder.type;
        this.state = builder.state;
        this.message = builder.message;
        this.data = builder.data;
    }

    public static class Builder implements Serializable {
        private final int type;
        /**
         * State defaults to 0 when setState is never called, while message and data stay null.
         */
        private int state = 0;
        private String message;
        private String data;
        private int dataLength;

        public Builder(int type) {
            this.type = type;

        }

        public ApiResult build() {
            return new ApiResult(this);
        }

        public Builder setState(int newSate) {
            this.state = newSate;
            return this;
        }

        public Builder setMessage(String newMessage) {
            this.message = newMessage;
            return this;
        }


        public Builder setData(String newData) {
            this.data = newData;
            return this;
        }

    }
}
