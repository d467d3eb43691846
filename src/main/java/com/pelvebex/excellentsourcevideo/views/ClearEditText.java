/*
 * An AppCompatEditText that shows a delete icon at its right end while it is focused and not
 * empty, and clears the text when that icon is tapped. The constructor registers the view as its
 * own touch, focus and text listener through the super setters. The overridden public setters only
 * store caller listeners in fields, so callers are chained after the internal logic rather than
 * replacing it. onFocusChange and onTextChanged toggle the icon through setDrawableVisible, and
 * onTouch consumes touches on the icon and forwards the rest.
 */
package com.pelvebex.excellentsourcevideo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvebex.excellentsourcevideo.R;

import androidx.core.content.ContextCompat;

import java.util.Objects;

/**
 * 清除内容按钮编辑框 在{@link AppCompatEditText}的基础上重写了删除按钮事件
 */
public final class ClearEditText extends AppCompatEditText
		implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

	/** 清楚按钮图片 */
	public Drawable clearDrawable;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	@SuppressLint("ClickableViewAccessibility")
	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 获取删除按钮的图片资源
		clearDrawable = Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.ic_delete));

		clearDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(clearDrawable);

		// setCompoundDrawables uses the drawable's bounds as they are, so they are set here to its
		// intrinsic size.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		// A new Drawable starts visible, so this call passes the early return and removes the
		// right compound drawable.
		setDrawableVisible(false);

		// 重写此监听事件，用于监听触摸点是否在删除按钮上
		super.setOnTouchListener(this);

		// 重写焦点改变事件，当Edit获取到焦点之后，就显示删除按钮，反之、则隐藏
		super.setOnFocusChangeListener(this);

		// 重写文本改变事件，当Edit不为空时才显示删除按钮，否则、隐藏
		super.addTextChangedListener(this);
	}

	/**
	 * 设置删除按钮显示或隐藏
	 */
	private void setDrawableVisible(boolean isVisible) {
		// The drawable's own visible flag is the state onTouch reads, so a call that would not
		// change it does nothing.
		if (clearDrawable.isVisible() == isVisible) return;
		clearDrawable.setVisible(isVisible, false);
		Drawable[] drawables = getCompoundDrawables();
		// Keeps the left, top and bottom drawables and replaces only the right slot.
		setCompoundDrawables(drawables[0], drawables[1], isVisible ? clearDrawable : null, drawables[3]);
	}

	@Override
	public void onFocusChange(View view, boolean isFocus) {
		// 如果当前不是焦点则立刻隐藏，如果是焦点且内容不为空时才显示
		if (!isFocus || getText() == null || getText().length() <= 0) setDrawableVisible(false);
		else setDrawableVisible(true);
		// 执行开发者设置的焦点改变事件
		if (focusChangeListener != null) focusChangeListener.onFocusChange(view, isFocus);
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		// 当输入框长度大于0时，显示删除按钮
		if (isFocused()) setDrawableVisible(text.length() > 0);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// 动作事件
		int action = event.getAction();
		// 触摸点X坐标
		int x = (int) event.getX();
		// 删除按钮的左边界
		int extra = getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();

		// 当删除按钮可见且触摸点在删除按钮上时、清空文本
		if (clearDrawable.isVisible() && x > extra) {
			// The text is cleared only on ACTION_UP, but true is returned for every action on the
			// icon, so the caller's touchListener sees none of that gesture; the cleared text then
			// hides the icon through onTextChanged.
			if (action == MotionEvent.ACTION_UP) setText("");
			return true;
		}

		// 如果开发者配置的有触摸事件的监听，则调用开发者的
		if (touchListener != null) return touchListener.onTouch(view, event);
		return false;
	}

	/**
	 * Caller listeners, called after the internal handling; null until set.
	 */
	public OnFocusChangeListener focusChangeListener;
	public OnTouchListener touchListener;

	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		this.focusChangeListener = listener;
	}

	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		this.touchListener = listener;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
}
