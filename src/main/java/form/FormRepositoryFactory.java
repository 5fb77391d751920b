/*
 * A shared zero-argument factory that returns a new TbInformationRepository on each call.
 * FormViewModel gives it to LazyKt.lazy, so the repository is built on first use.
 */
package form;

import app.repository.TbInformationRepository;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FormRepositoryFactory extends Lambda implements Function0 {
    public static final FormRepositoryFactory instance = new FormRepositoryFactory();

    public FormRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TbInformationRepository();
    }
}
