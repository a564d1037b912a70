/*
 * Shows the user passed in the intent extra "user" and lets its text fields be edited. On save it
 * copies the fields and the chosen price into that same object and sends it to
 * UserRepository.updateUser, with EditProfileCallback receiving the result. Until save, the price
 * lives in the price field and not in the user, so picking a price in the dialog stores nothing by
 * itself. The package-visible fields can be reached by PriceDialogClickListener and
 * EditProfileCallback, which are given this activity.
 */
package com.taldevio.android.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldevio.android.adapter.PriceAdapter;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.User;
import com.taldevio.android.data.source.UserRepository;

import java.util.Arrays;

/**
 * Edits the signed-in user's name, title, introduction and price; the price is picked in a dialog.
 */
public class EditProfileActivity extends BaseToolbarActivity implements View.OnClickListener {

  /**
   * Spinner overlay, made visible on save while the update runs.
   */
  View progressView;
  PriceAdapter pricePicker;
  /**
   * Price being edited; it starts as the user's stored price and is written to the user only when
   * save is pressed.
   */
  double price;
  TextView priceText;
  private EditText nameEdit;
  private EditText titleEdit;
  private EditText introduceEdit;
  private User user;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_profile);
    setTitle(R.string.title_edit_profile);
    // The user must be passed in the intent, as MainActivity does; without it, the calls on user
    // below throw a NullPointerException.
    user = (User) getIntent().getSerializableExtra("user");
    progressView = findViewById(R.id.rl_progressbar);
    priceText = (TextView) findViewById(R.id.tv_question_price);
    nameEdit = (EditText) findViewById(R.id.edit_user_name);
    titleEdit = (EditText) findViewById(R.id.edit_user_title);
    introduceEdit = (EditText) findViewById(R.id.edit_user_introduce);
    nameEdit.setText(user.getUserName());
    titleEdit.setText(user.getUserTitle());
    introduceEdit.setText(user.getUserIntroduce());
    price = user.getUserPrice();
    priceText.setText(String.format(getString(R.string.format_dollar), price));
    priceText.setOnClickListener(this);
    findViewById(R.id.btn_save).setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.tv_question_price) {
      showPriceDialog();
    } else if (v.getId() == R.id.btn_save) {
      user.setUserName(nameEdit.getText().toString());
      user.setUserTitle(titleEdit.getText().toString());
      user.setUserIntroduce(introduceEdit.getText().toString());
      user.setUserPrice(price);
      progressView.setVisibility(View.VISIBLE);
      new UserRepository().updateUser(user, new EditProfileCallback(this));
    }
  }

  /**
   * Each dialog starts with no price chosen, so confirming it without a choice keeps the price.
   */
  private void showPriceDialog() {
    Dialog dialog = new Dialog(this);
    dialog.setContentView(R.layout.dialog_price);
    pricePicker = new PriceAdapter(this, Arrays.asList(getResources().getStringArray(R.array.prices)));
    RecyclerView priceList = (RecyclerView) dialog.findViewById(R.id.recycler_price_view);
    // Three prices per row.
    priceList.setLayoutManager(new GridLayoutManager(this, 3));
    priceList.setAdapter(pricePicker);
    dialog.findViewById(R.id.btn_sure).setOnClickListener(new PriceDialogClickListener(this, dialog));
    dialog.show();
  }
}
