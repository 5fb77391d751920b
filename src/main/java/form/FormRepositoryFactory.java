package form;

import app.repository.TbInformationRepository;

import od.a_2;

import kotlin.jvm.internal.Lambda;

public final class FormRepositoryFactory extends Lambda implements a_2 {
    public static final FormRepositoryFactory instance = new FormRepositoryFactory();

    public FormRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call returns a new TbInformationRepository. The singleton holds no state.
        return new TbInformationRepository();
    }
}
