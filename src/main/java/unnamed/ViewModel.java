/*
 * Keeps each screen's view models in a retained headless Holder fragment, found by tag in that
 * screen's fragment manager. The of methods get the Holder through holder() and wrap its map in a
 * Provider, whose get returns the stored model for a class or builds one. The static holders map
 * covers a Holder between being added and attaching, and Holder.onDestroy calls onCleared on every
 * model.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.arch.lifecycle.AndroidViewModel;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the app's view models, and the lookups that give a screen its view models: one instance
 * per class for each activity or fragment, kept over a configuration change and cleared when the
 * screen goes for good. Also loads a database's generated implementation class.
 */
public class ViewModel {
    /**
     * Activities use their own manager and fragments their child manager, so each host has its own
     * Holder under this tag.
     */
    private static final String HOLDER_TAG = "unnamed.bh.holder";

    /** Stores made for a host and not yet attached to its fragment manager. */
    private static final WeakHashMap<Object, Holder> holders = new WeakHashMap<>();

    /** Called when the screen that held this view model is gone for good. */
    protected void onCleared() {
    }

    /** The view models of an activity. */
    public static Provider of(Activity activity) {
        return of(activity, null);
    }

    /** The view models of an activity, made by the given factory. */
    public static Provider of(Activity activity, Factory factory) {
        return new Provider(holder(activity, activity.getFragmentManager()).models,
                activity.getApplication(), factory);
    }

    /** The view models of a fragment. */
    public static Provider of(Fragment fragment) {
        // getActivity() is null for a detached fragment, so this must be called while attached;
        // the fragment variant takes no factory.
        return new Provider(holder(fragment, fragment.getChildFragmentManager()).models,
                fragment.getActivity().getApplication(), null);
    }

    /**
     * The store of a host: a retained headless fragment, which outlives a configuration change and
     * is destroyed with the host when it finishes.
     */
    private static Holder holder(Object host, FragmentManager manager) {
        synchronized (holders) {
            Holder holder = holders.get(host);
            // commitAllowingStateLoss applies the add later, so findFragmentByTag misses a Holder
            // added moments ago; checking the pending map first keeps two quick calls from making
            // two Holders.
            if (holder == null) {
                holder = (Holder) manager.findFragmentByTag(HOLDER_TAG);
            }
            if (holder == null) {
                holder = new Holder();
                holders.put(host, holder);
                // A host being destroyed drops the transaction instead of failing it.
                manager.beginTransaction().add(holder, HOLDER_TAG).commitAllowingStateLoss();
            }
            return holder;
        }
    }

    /** Makes the generated implementation of a database class, named class + suffix. */
    public static Object getGeneratedImplementation(Class<?> klass, String suffix) {
        String packageName = klass.getPackage().getName();
        // A nested class Outer.Inner has the implementation Outer_Inner + suffix.
        String name = klass.getCanonicalName().substring(packageName.length() + 1)
                .replace('.', '_') + suffix;
        try {
            return Class.forName(packageName + "." + name).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot find implementation for "
                    + klass.getCanonicalName() + ". " + name + " does not exist", e);
        }
    }

    /** Makes the view models a Provider has not got yet. */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    /** Gives out the view models of one store, making each on first request. */
    public static final class Provider {
        private final Map<String, ViewModel> models;
        private final Application application;
        private final Factory factory;

        Provider(Map<String, ViewModel> models, Application application, Factory factory) {
            this.models = models;
            this.application = application;
            this.factory = factory;
        }

        public <T extends ViewModel> T get(Class<T> modelClass) {
            String key = modelClass.getName();
            ViewModel model = models.get(key);
            // isInstance is false for null, so a missing key falls through to creation.
            if (modelClass.isInstance(model)) {
                return (T) model;
            }
            // A null from the factory is stored, but isInstance rejects it on the next get, which
            // then makes a new one.
            T created = factory != null ? factory.create(modelClass) : create(modelClass);
            models.put(key, created);
            return created;
        }

        /** A view model that needs the application gets it, any other is made bare. */
        private <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                    return modelClass.getConstructor(Application.class).newInstance(application);
                }
                return modelClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    /** The headless fragment that holds one host's view models. */
    public static final class Holder extends Fragment {
        final Map<String, ViewModel> models = new HashMap<>();

        public Holder() {
            // Retained, so the fragment and its models live through configuration changes instead
            // of being rebuilt.
            setRetainInstance(true);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Attached: from now on the fragment manager finds it.
            synchronized (holders) {
                // The manager now finds this Holder by tag, so the pending entry is dropped by
                // value, whichever host key held it.
                holders.values().remove(this);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // A retained fragment is destroyed only when its host finishes.
            for (ViewModel model : models.values()) {
                model.onCleared();
            }
            models.clear();
        }
    }
}
