/*
 * Builds a new TbInformationRepository on each invoke(); FormViewModel passes the shared instance
 * to LazyKt.lazy, which calls it once on first read.
 */
package app.viewmodel2;

import app.repository.TbInformationRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 创建 FormViewModel 使用的数据仓库
 */
public final class FormRepositoryFactory extends Lambda implements Function0 {
    public static final FormRepositoryFactory instance = new FormRepositoryFactory();

    public FormRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (new TbInformationRepository());
    }
}
