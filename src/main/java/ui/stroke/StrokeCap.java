package ui.stroke;

/**
 * 表示描边线帽的类型。
 * 描边线帽确定了线段终点的渲染方式。
 */
public enum StrokeCap {
    /**
     * Declaration order fixes ordinal(): ROUND is 0 and BUTT is 1.
     */
    ROUND,
    BUTT
}
