// Stand-in for the maker's service model of an issue, as the content backend sends it.
package com.calnovo.services.model.response;

import org.json.JSONObject;

public final class IssueItemDto {
  public final int id;
  public final int publicationId;
  public final String name;
  public final String publicationName;
  public final String description;

  public IssueItemDto(int id, int publicationId, String name, String publicationName,
      String description) {
    this.id = id;
    this.publicationId = publicationId;
    this.name = name;
    this.publicationName = publicationName;
    this.description = description;
  }

  public static IssueItemDto fromJson(JSONObject json) {
    return new IssueItemDto(json.optInt("id"), json.optInt("publicationId"), json.optString("name"),
        json.optString("publicationName"), json.optString("description"));
  }
}
