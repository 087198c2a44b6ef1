/*
 * Supplies ClassListModel through one lazily created ClassListFactory held in a nested holder
 * class; every get() calls the no-argument constructor and returns a new model.
 */
package injectors;

import dagger.internal.Factory;

public final class ClassListFactory implements Factory<ClassListModel> {

    private static final class InstanceHolder {
        private static final ClassListFactory INSTANCE = new ClassListFactory();
    }

    public static ClassListFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ClassListModel newInstance() {
        return new ClassListModel();
    }

    @Override
    public ClassListModel get() {
        return newInstance();
    }
}
