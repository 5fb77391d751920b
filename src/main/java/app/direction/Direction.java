package app.direction;

/**
 * Constants are declared Left, Right, Top, Bottom, and ordinal() follows that order.
 */
public enum Direction {

    /**
     * 左
     */
    Left,
    /**
     * 右
     */
    Right,
    /**
     * 上
     */
    Top,
    /**
     * 下
     */
    Bottom
    ;
}
