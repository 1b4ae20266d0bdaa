// Part of the reader SDK stand-in (see CalnovoPro): the issues of the user's library and their
// state, kept on the device. Downloads complete at once.
package com.calnovo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Library {
  private static final String ISSUES = "issues";
  private final SharedPreferences preferences;

  Library(Context context) {
    preferences = context.getSharedPreferences("calnovo_sdk_library", Context.MODE_PRIVATE);
  }

  public static final class Issue {
    public final int id;
    public final int publicationId;
    public final String name;
    public final String publicationName;
    public final String coverUrl;
    public boolean downloaded;
    public boolean archived;
    public boolean bookmarked;

    public Issue(int id, int publicationId, String name, String publicationName, String coverUrl) {
      this.id = id;
      this.publicationId = publicationId;
      this.name = name;
      this.publicationName = publicationName;
      this.coverUrl = coverUrl;
    }
  }

  /** The library's issues in the order they were added. */
  public List<Issue> getIssues() {
    List<Issue> issues = new ArrayList<>();
    try {
      JSONArray array = new JSONArray(preferences.getString(ISSUES, "[]"));
      for (int i = 0; i < array.length(); i++) {
        JSONObject json = array.getJSONObject(i);
        Issue issue = new Issue(json.getInt("id"), json.getInt("publicationId"),
            json.getString("name"), json.getString("publicationName"),
            json.optString("coverUrl", ""));
        issue.downloaded = json.optBoolean("downloaded");
        issue.archived = json.optBoolean("archived");
        issue.bookmarked = json.optBoolean("bookmarked");
        issues.add(issue);
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return issues;
  }

  public Issue getIssue(int issueId) {
    for (Issue issue : getIssues()) {
      if (issue.id == issueId) {
        return issue;
      }
    }
    return null;
  }

  /** Adds the issue, or updates its details keeping its state when it is already there. */
  public void add(Issue issue) {
    List<Issue> issues = getIssues();
    for (int i = 0; i < issues.size(); i++) {
      Issue old = issues.get(i);
      if (old.id == issue.id) {
        issue.downloaded = old.downloaded;
        issue.archived = old.archived;
        issue.bookmarked = old.bookmarked;
        issues.set(i, issue);
        save(issues);
        return;
      }
    }
    issues.add(issue);
    save(issues);
  }

  public void download(Collection<Integer> issueIds) {
    update(issueIds, issue -> issue.downloaded = true);
  }

  public void cancelDownload(int issueId) {
    deleteDownloads(java.util.Collections.singleton(issueId));
  }

  public void deleteDownloads(Collection<Integer> issueIds) {
    update(issueIds, issue -> issue.downloaded = false);
  }

  public void archive(Collection<Integer> issueIds) {
    update(issueIds, issue -> issue.archived = true);
  }

  public void unarchive(Collection<Integer> issueIds) {
    update(issueIds, issue -> issue.archived = false);
  }

  public void setBookmarked(Collection<Integer> issueIds, boolean bookmarked) {
    update(issueIds, issue -> issue.bookmarked = bookmarked);
  }

  private interface Change {
    void apply(Issue issue);
  }

  private void update(Collection<Integer> issueIds, Change change) {
    List<Issue> issues = getIssues();
    for (Issue issue : issues) {
      if (issueIds.contains(issue.id)) {
        change.apply(issue);
      }
    }
    save(issues);
  }

  private void save(List<Issue> issues) {
    JSONArray array = new JSONArray();
    try {
      for (Issue issue : issues) {
        array.put(new JSONObject().put("id", issue.id).put("publicationId", issue.publicationId)
            .put("name", issue.name).put("publicationName", issue.publicationName)
            .put("coverUrl", issue.coverUrl).put("downloaded", issue.downloaded)
            .put("archived", issue.archived).put("bookmarked", issue.bookmarked));
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    preferences.edit().putString(ISSUES, array.toString()).apply();
  }
}
