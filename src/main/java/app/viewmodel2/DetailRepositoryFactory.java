/*
 * Returns a new MainRepository on each invoke(); DetailViewModel hands the shared instance to
 * LazyKt.lazy, so the call happens only on the first repository read.
 */
package app.viewmodel2;

import app.repository2.MainRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建 DetailViewModel 使用的数据仓库
 */
public final class DetailRepositoryFactory extends Lambda implements Function0 {
    public static final DetailRepositoryFactory instance = new DetailRepositoryFactory();

    public DetailRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (new MainRepository());
    }
}
