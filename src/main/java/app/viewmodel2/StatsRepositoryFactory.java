/*
 * Builds a new MainRepository on each invoke(); StatsViewModel passes the shared instance to
 * LazyKt.lazy, which calls it once on first read.
 */
package app.viewmodel2;

import app.repository2.MainRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建 StatsViewModel 使用的数据仓库
 */
public final class StatsRepositoryFactory extends Lambda implements Function0 {
    public static final StatsRepositoryFactory instance = new StatsRepositoryFactory();

    public StatsRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (new MainRepository());
    }
}
