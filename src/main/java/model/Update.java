package model;

// An app update notice, as AndroidUtils observes it.
public class Update {
}
