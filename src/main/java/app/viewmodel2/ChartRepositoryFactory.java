/*
 * Builds a new MainRepository on each invoke(); ChartViewModel passes the shared instance to
 * LazyKt.lazy, which makes that call only when the repository is first read.
 */
package app.viewmodel2;

import app.repository2.MainRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建 ChartViewModel 使用的数据仓库
 */
public final class ChartRepositoryFactory extends Lambda implements Function0 {
    public static final ChartRepositoryFactory instance = new ChartRepositoryFactory();

    public ChartRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (new MainRepository());
    }
}
