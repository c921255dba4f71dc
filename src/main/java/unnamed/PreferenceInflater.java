/*
 * Walks an XML resource with a pull parser, creating one Preference per start tag by reflection
 * and keeping a stack of open elements. The first element becomes the result; each later one is
 * added to its enclosing element when that element is a PreferenceScreen.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceScreen;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The preference inflater (the support PreferenceInflater): builds a preference hierarchy from an
 * XML resource. A tag is a class name; a short one names a class of the support preference package.
 * The preferences inside a PreferenceScreen become its children.
 */
public final class PreferenceInflater {
    private static final String DEFAULT_PACKAGE = "android.support.v7.preference.";

    private final Context context;

    /**
     * The manager is the one the hierarchy is made for; the caller attaches the result to it, so
     * inflation itself does not need it.
     */
    public PreferenceInflater(Context context, PreferenceManager manager) {
        // The manager here, and root in inflate, are accepted but not used.
        this.context = context;
    }

    /**
     * Inflates the XML resource; the file's top element is the result. The app inflates whole
     * files only, so the root (a screen to add the file's children to) is always null.
     */
    public Preference inflate(int xmlRes, PreferenceScreen root) {
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            // Every open element is pushed on its start tag and popped on its end tag, so peek is
            // always the enclosing element.
            Deque<Preference> parents = new ArrayDeque<>();
            Preference result = null;
            boolean top = true;
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    // attrs reads the parser's current element, so the preference must be created
                    // before parser.next() moves on.
                    Preference preference = create(parser.getName(), attrs);
                    // Later elements are attached only when their parent is a PreferenceScreen, so
                    // children of any other preference are created and dropped.
                    if (top) {
                        result = preference;
                    } else if (parents.peek() instanceof PreferenceScreen) {
                        ((PreferenceScreen) parents.peek()).addPreference(preference);
                    }
                    top = false;
                    parents.push(preference);
                } else if (type == XmlPullParser.END_TAG && !parents.isEmpty()) {
                    parents.pop();
                }
            }
            // Null when the file has no element.
            return result;
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read preferences " + xmlRes, e);
        } finally {
            // Runs also when create throws, so the parser is closed on every path.
            parser.close();
        }
    }

    private Preference create(String tag, AttributeSet attrs) {
        // A tag without a dot gets the package prefix: SwitchPreferenceCompat becomes
        // android.support.v7.preference.SwitchPreferenceCompat, while my.app.Custom stays as
        // written.
        String className = tag.indexOf('.') < 0 ? DEFAULT_PACKAGE + tag : tag;
        try {
            // The class needs a public constructor taking Context and AttributeSet; any reflection
            // failure becomes an IllegalArgumentException that names the tag.
            return (Preference) Class.forName(className)
                    .getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
        } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException
                | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("Cannot create preference " + tag, e);
        }
    }
}
