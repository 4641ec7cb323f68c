package telmelix.net.talkenglish;

/**
 * It has no members; per its own note, nothing references it.
 */
public class DataBindingTriggerClass {
/*
 Empty marker class belonging to the data binding setup.
 <p>Please do not reference.
 */
}
