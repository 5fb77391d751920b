package app.wheel;

/**
 * 文本类型的滚轮项格式化
 *
 */
public interface ValueFormatter {
    /**
     * 格式化
     *
     * @param value 滚轮项的值
     * @return 格式话后的文本
     */
    String format(Object value);
}
